/*
 * Wraps a caller's AdCallback and adds follow-up results. 6 is delivered at most once, either
 * directly or right after a 1, and 8 follows a 3 or 7 only if no follow-up has been sent yet.
 * resultSent and completed are always set together, so once any follow-up goes out no other
 * follows. Exceptions from the delegate are swallowed.
 */
package com.wc.ads;

import com.android.gs.mi.AdCallback;

public class AdManager$ResultCallback extends AdCallback {
        public final AdCallback delegate;
        public boolean resultSent = false;
        public boolean completed = false;

        public AdManager$ResultCallback(AdCallback cb) {
            delegate = cb;
        }

        /** 转发结果；展示或失败后只补发一次后续结果 */
        @Override
        public void result(int ret) {
            try {
                if (delegate != null) {
                    // For example, result(1) then result(3) delivers 1, 6, 3, while result(3) then
                    // result(1) delivers 3, 8, 1 with no 6.
                    if (6 == ret) {
                        if (!resultSent) {
                            resultSent = true;
                            completed = true;
                            delegate.result(ret);
                        }
                    } else {
                        delegate.result(ret);
                    }
                    if (1 == ret) {
                        if (!resultSent) {
                            resultSent = true;
                            completed = true;
                            delegate.result(6);
                        }
                    } else if (4 != ret && (3 == ret || 7 == ret) && !completed) {
                        resultSent = true;
                        completed = true;
                        delegate.result(8);
                    }
                }
            } catch (Throwable ignored) {
            }
        }

    }
