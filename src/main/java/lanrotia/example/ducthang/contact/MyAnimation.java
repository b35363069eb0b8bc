/*
 * Animation whose setDuration stores a duration 10 ms shorter than requested, so 300 becomes 290,
 * while scaleCurrentDuration only defers to Animation.
 */
package lanrotia.example.ducthang.contact;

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
