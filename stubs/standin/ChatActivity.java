/*
 * Stand-in for the chat module's screen (/chat/chat, not available): shows whom the chat is with.
 */
package standin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("toUserName"));
        setContentView(text);
    }
}
