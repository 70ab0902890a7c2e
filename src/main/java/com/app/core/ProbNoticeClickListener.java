/*
 * Forwards each click to ProbNotice's info-box toggle, passing the bound notice and the clicked
 * view.
 */
package com.app.core;

import android.view.View;

import com.game.BallBlast.ProbNotice;

public class ProbNoticeClickListener implements View.OnClickListener {
    public final ProbNotice notice;

    public ProbNoticeClickListener(ProbNotice notice) {
        this.notice = notice;
    }

    @Override
    public void onClick(View v) {
        ProbNotice.toggleInfoBoxFor(notice, v);
    }
}
