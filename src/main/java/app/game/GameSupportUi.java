/*
 * Builds a row of plain text labels from a list of games, and hides the whole row when there are
 * none.
 */
package app.game;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.bean.GameSupportBean;

import java.util.List;

public class GameSupportUi {
    /**
     * Shows the names of the first games in llGameSupport; the row llGameParent shows only when
     * there are games.
     */
    public static void updateGameSupportUI(Activity activity, List<GameSupportBean> games, LinearLayout llGameSupport, LinearLayout llGameParent) {
        // Old labels are removed first so that repeated calls replace the row instead of adding to
        // it.
        llGameSupport.removeAllViews();
        if (games == null || games.isEmpty()) {
            llGameParent.setVisibility(View.GONE);
            return;
        }
        llGameParent.setVisibility(View.VISIBLE);
        // At most four names are shown; with seven games, only indexes 0 to 3 get labels.
        for (int i = 0; i < games.size() && i < 4; i++) {
            TextView name = new TextView(activity);
            name.setText(games.get(i).getGameName());
            name.setTextColor(activity.getColor(R.color.color_FF5B5B5B));
            // setPadding takes pixels, so the right gap of 24 is not scaled by screen density.
            name.setPadding(0, 0, 24, 0);
            llGameSupport.addView(name);
        }
    }
}
