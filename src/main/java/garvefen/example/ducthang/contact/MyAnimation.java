/*
 * Animation whose setDuration keeps 10 ms less than requested, so 300 becomes 290; scaling is
 * passed straight through.
 */
package garvefen.example.ducthang.contact;

import android.view.animation.Animation;

public class MyAnimation extends Animation {
    @Override
    public void setDuration(long durationMillis) {
        super.setDuration(durationMillis - 10);
    }

    @Override
    public void scaleCurrentDuration(float scale) {
        super.scaleCurrentDuration(scale);
    }
}
