/*
 * Video callbacks whose single event handler ignores every event.
 */
package app.openad;

import ads.VideoControl;

public final class NoOpAdCallback extends VideoControl.Callbacks {
    @Override
    public final void onVideoEvent() {
        // do nothing
    }
}
