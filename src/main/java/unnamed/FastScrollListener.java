package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class FastScrollListener extends xv2 {
    public final wu0 state;

    public FastScrollListener(wu0 state) {
        this.state = state;
    }

    @Override
    public final void a(RecyclerView recyclerView) {
        boolean state;
        int offsetX = recyclerView.computeHorizontalScrollOffset();
        int offsetY = recyclerView.computeVerticalScrollOffset();
        wu0 thumbSize = this.state;
        int minThumbSize = thumbSize.a;
        int scrollRangeY = thumbSize.s.computeVerticalScrollRange();
        int trackHeight = thumbSize.r;
        // The vertical bar shows only when the content is taller than the track and the track is
        // at least minThumbSize.
        if(scrollRangeY - trackHeight > 0 && trackHeight >= minThumbSize) {
           state = true;
        } else {
           state = false;
        }

        thumbSize.t = state;
        int scrollRangeX = thumbSize.s.computeHorizontalScrollRange();
        int trackWidth = thumbSize.q;
        thumbSize.u = (scrollRangeX - trackWidth <= 0 || trackWidth < minThumbSize) ? false : true;
        // With neither bar needed, state 0 is set, but only if not already 0.
        if(!state && !thumbSize.u) {
            if(thumbSize.v != 0) {
               thumbSize.d(0);
            }

            return;
        }

        if(state) {
           // Thumb centre, e.g. trackHeight 100, offsetY 150, range 500: (50 + 150) * 100 / 500 =
           // 40.
           thumbSize.l = (int)((((float)trackHeight) / 2f + ((float)offsetY)) * ((float)trackHeight) / ((float)scrollRangeY));
           // Thumb length, e.g. 100 * 100 / 500 = 20, capped at the track height.
           thumbSize.k = Math.min(trackHeight, trackHeight * trackHeight / scrollRangeY);
        }

        if(thumbSize.u) {
           thumbSize.o = (int)((((float)trackWidth) / 2f + ((float)offsetX)) * ((float)trackWidth) / ((float)scrollRangeX));
           thumbSize.n = Math.min(trackWidth, trackWidth * trackWidth / scrollRangeX);
        }

        byte version = thumbSize.v;
        // Moves to state 1 only from 0 or 1. Other states are left alone.
        if(version == 0 || version == 1) {
           thumbSize.d(1);
        }
    }
}
