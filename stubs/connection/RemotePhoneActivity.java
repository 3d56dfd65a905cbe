// Stand-in for the SDK's remote-phone screen (a cloud phone's streamed screen): it shows the phone and token.
package connection;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class RemotePhoneActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setPadding(40, 120, 40, 40);
        view.setText("Connected to " + getIntent().getStringExtra("phoneName")
                + " (" + getIntent().getLongExtra("userPhoneId", 0) + ")\nToken: "
                + getIntent().getStringExtra("securityToken"));
        setContentView(view);
    }
}
