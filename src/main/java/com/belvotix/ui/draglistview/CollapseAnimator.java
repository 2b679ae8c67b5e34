/*
 * Animates the collapse of list rows in a DragSortListView over one TimedAnimator run. onStart
 * copies the positions j, k and m from the list and, when ak is set, primes al from the list width
 * and the current b.x offset. Each onUpdate then either slides b.x sideways by al times elapsed
 * seconds, holding the timer back until the offset leaves ±width, or shrinks the rows at the
 * source and destination positions toward a measured base height as the interpolated fraction
 * rises. onStop runs after the final update and only calls g() on the list.
 */
package com.belvotix.ui.draglistview;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

class CollapseAnimator extends TimedAnimator {

    private int srcPosition;
    private int dstPosition;
    private int floatPosition;
    private float offsetX;
    private float heightRange;
    private float otherHeightRange;
    /**
     * -1 means "not measured yet"; onStart resets both, and the first update that finds the row on
     * screen fills them.
     */
    private int srcHeight = -1;
    private int dstHeight = -1;
    /**
     * Same object as the inherited listView field.
     */
    final DragSortListView listView2;

    public CollapseAnimator(DragSortListView listView,
            float splitFrac, int duration) {
        super(listView, splitFrac, duration);
        listView2 = listView;
    }

    @Override
    public void onStart() {
        srcHeight = -1;
        dstHeight = -1;

        // Positions are copied once at start, so later changes to j and k on the list do not
        // change which rows this run resizes.
        srcPosition = listView2.j;
        dstPosition = listView2.k;
        floatPosition = listView2.m;

        listView2.v = 1;

        // Kept as a float so fractional per-frame movement accumulates; only the truncated value
        // is written back to b.x.
        offsetX = listView2.b.x;

        if (listView2.ak) {
            // Example: width 500 gives maxVel 1000 and a boost floor of 2000, so al = -300 becomes
            // -2000, al = 2500 stays, and al = 0 with offsetX = -40 becomes -1000.
            float maxVel = listView2.getWidth() * 2.0f;

            if (listView2.al == 0.0f) {
                // no velocity yet, slide towards the side the view was dragged to
                listView2.al = offsetX < 0?-maxVel: maxVel;
            } else {
                // start with boosted velocity in current direction.
                float vel = maxVel * 2.0f;
                if (listView2.al < 0.0f) {
                    if (listView2.al > -vel) {
                        listView2.al = -vel;
                    }
                } else {
                    if (listView2.al < vel) {
                        listView2.al = vel;
                    }
                }
            }

        } else {
            listView2.n();
        }
    }

    @Override
    public void onUpdate(float frac, float smoothFrac) {
        float f = 1.0f - smoothFrac;

        int first = listView2.getFirstVisiblePosition();
        View v = listView2.getChildAt(srcPosition - first);

        if (listView2.ak) {
            // startTime is reset after every sliding frame below, so dt is the time since the
            // previous sliding frame, not since start.
            float dt = (SystemClock.uptimeMillis() - startTime) / 1000f;

            // With no elapsed time nothing moves; TimedAnimator.run still reposts because the raw
            // fraction is below 1.
            if (dt == 0f) {
                return;
            }

            float dx = listView2.al * dt;
            int width = listView2.getWidth();
            // Grows the magnitude of al by width per second and keeps its sign, e.g. width 800 and
            // dt 0.02 add 16 to |al|.
            listView2.al += (listView2.al > 0?dt: -dt) * width;

            offsetX += dx;
            listView2.b.x = (int) offsetX;

            // While the offset stays inside ±width, resetting startTime keeps the raw fraction in
            // run near 0, so the run never stops. Once the offset leaves the range, startTime
            // stops moving and the height collapse below runs for the full duration.
            if (offsetX < width && offsetX > -width) {
                startTime = SystemClock.uptimeMillis();
                listView2.dragFloatView(true);
                return;
            }
        }

        if (v != null) {
            if (srcHeight == -1) {
                srcHeight = listView2.b(srcPosition, v, false);
                // heightRange is the amount the row can shrink: its current height minus the base
                // returned by b.
                heightRange = v.getHeight() - srcHeight;
            }
            // Example: current height 120 and base 0 give heightRange 120; smoothFrac 0.5 sets the
            // height to 60, and at 1.0 the max clamps it to base + 1.
            int lpHeight = Math.max((int) (f * heightRange), 1);
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.height = lpHeight + srcHeight;
            v.setLayoutParams(lp);
        }

        // The second row is resized only when it differs from the source row, so one row is never
        // shrunk twice per frame.
        if (dstPosition != srcPosition) {
            v = listView2.getChildAt(dstPosition - first);

            if (v != null) {
                if (dstHeight == -1) {
                    dstHeight = listView2.b(dstPosition, v, false);
                    otherHeightRange = v.getHeight() - dstHeight;
                }
                int lpHeight = Math.max((int) (f * otherHeightRange), 1);
                ViewGroup.LayoutParams lp = v.getLayoutParams();
                lp.height = lpHeight + dstHeight;
                v.setLayoutParams(lp);
            }
        }
    }

    @Override
    public void onStop() {
        listView2.g();
    }
}
