/*
 * Stand-in for the VIP purchase screen (/vip/vip, billing, not available): always answers that
 * the user is not a member; nothing can be bought.
 */
package standin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class VipActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("未开通会员");
        setContentView(text);
    }
}
