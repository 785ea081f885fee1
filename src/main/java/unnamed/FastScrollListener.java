/*
 * On each scroll, recomputes on the shared FastScroller whether vertical and horizontal scrollbars
 * are needed and where their thumbs sit, then updates its state. Both checks run before any
 * geometry, so the early return can reset the scroller to state 0 when neither axis needs a bar.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class FastScrollListener extends RecyclerView.OnScrollListener {
    public final FastScroller scroller;

    public FastScrollListener(FastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        boolean showVertical;
        int offsetX = recyclerView.computeHorizontalScrollOffset();
        int offsetY = recyclerView.computeVerticalScrollOffset();
        FastScroller scroller = this.scroller;
        int minThumbSize = scroller.scrollbarMinimumRange;
        int scrollRangeY = scroller.recyclerView.computeVerticalScrollRange();
        int trackHeight = scroller.recyclerViewHeight;
        // An axis needs a bar only when its content is longer than the view and the view is at
        // least scrollbarMinimumRange long.
        if(scrollRangeY - trackHeight > 0 && trackHeight >= minThumbSize) {
           showVertical = true;
        } else {
           showVertical = false;
        }

        scroller.needVerticalScrollbar = showVertical;
        int scrollRangeX = scroller.recyclerView.computeHorizontalScrollRange();
        int trackWidth = scroller.recyclerViewWidth;
        scroller.needHorizontalScrollbar = (scrollRangeX - trackWidth <= 0 || trackWidth < minThumbSize) ? false : true;
        if(!showVertical && !scroller.needHorizontalScrollbar) {
            if(scroller.state != 0) {
               scroller.setState(0);
            }

            return;
        }

        if(showVertical) {
           // The thumb center maps the middle of the visible window onto the track: height 1000,
           // range 4000 and offset 1000 give (500 + 1000) * 1000 / 4000 = 375, and the thumb
           // height is min(1000, 1000 * 1000 / 4000) = 250.
           scroller.verticalThumbCenterY = (int)((((float)trackHeight) / 2f + ((float)offsetY)) * ((float)trackHeight) / ((float)scrollRangeY));
           scroller.verticalThumbHeight = Math.min(trackHeight, trackHeight * trackHeight / scrollRangeY);
        }

        if(scroller.needHorizontalScrollbar) {
           scroller.horizontalThumbCenterX = (int)((((float)trackWidth) / 2f + ((float)offsetX)) * ((float)trackWidth) / ((float)scrollRangeX));
           scroller.horizontalThumbWidth = Math.min(trackWidth, trackWidth * trackWidth / scrollRangeX);
        }

        // Only states 0 and 1 are moved to 1; any other state is left as it is.
        byte state = scroller.state;
        if(state == 0 || state == 1) {
           scroller.setState(1);
        }
    }
}
