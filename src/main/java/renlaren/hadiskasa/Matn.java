/*
 * Single-text screen whose menu button acts as back and closes it. When the key extra is absent or
 * anything other than 1, the title and body keep the text the layout gives them.
 */
package renlaren.hadiskasa;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import renlaren.hadiskasa.utils.Constant;
import renlaren.hadiskasa.utils.Setting;

/**
 * Shows one text in the app font, chosen by the extra "key": 1 is the reward of reading the hadith.
 */
public class Matn extends AppCompatActivity {
    Setting setting = new Setting();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matn);

        findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        TextView title = findViewById(R.id.textView);
        TextView matn = findViewById(R.id.matn);
        setting.SetFont(this, title, 1);
        setting.SetFont(this, matn, 1);
        // An absent key reads as 0, so only an explicit 1 sets the two texts.
        if (getIntent().getIntExtra("key", 0) == 1) {
            title.setText(Constant.menu_matn);
            matn.setText(R.string.savab);
        }
    }
}
