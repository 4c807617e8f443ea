/*
 * Stand-in for the sign-in module's article screen (/login_register/article, not available):
 * shows which article was asked for (type 0: user agreement, 1: privacy policy).
 */
package standin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ArticleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getIntExtra("type", 0) == 0 ? "用户协议" : "隐私政策");
        setContentView(text);
    }
}
