/*
 * Defers one of four ProbNotice view changes to whatever runs it. The change is chosen by type.
 */
package com.app.core;

import com.game.BallBlast.ProbNotice;

public class ProbNoticeTask implements Runnable {
    public final ProbNotice notice;
    // 0 hide the scroll view, 1 remove the container, 2 show the container, 3 hide the info box.
    public final int type;

    public ProbNoticeTask(ProbNotice notice, int type) {
        this.notice = notice;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                ProbNotice.hideScrollViewFor(notice);
                return;
            case 1:
                ProbNotice.removeContainerFor(notice);
                return;
            case 2:
                ProbNotice.showContainerFor(notice);
                return;
            // Any type other than 0, 1 or 2, including negatives and values above 3, ends here, so
            // it hides the info box.
            default:
                ProbNotice.hideInfoBoxFor(notice);
        }
    }
}
