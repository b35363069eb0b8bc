/*
 * Fullscreen start screen that waits for a tap anywhere on its root layout. The tap shows a
 * progress bar, opens MainActivity and then finishes this screen, so Back from MainActivity does
 * not return here.
 */
package garvefen.example.ducthang.contact;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FlashScreen extends AppCompatActivity {
    ProgressBar load5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_flash_screen);
        TextView taptocontinue=(TextView)findViewById(R.id.taptocontinue);
        RelativeLayout lil1=(RelativeLayout)findViewById(R.id.lil1);
        load5=(ProgressBar)findViewById(R.id.load5);
        // The spinner stays hidden until the tap. Only the "tap to continue" text shows at first.
        load5.setVisibility(View.INVISIBLE);
        taptocontinue.setVisibility(View.VISIBLE);
        lil1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load5.setVisibility(View.VISIBLE);
                Intent mainIntent = new Intent(FlashScreen.this, MainActivity.class);
                startActivity(mainIntent);
                // Finishing removes this screen from the back stack.
                finish();
            }
        });
    }
}
