/*
 * Bottom sheet of six rows. ROWS[i] opens LINKS[i], so both arrays must keep the same length and
 * order. Each row gets the shared FONT and a click handler. The handler checks the network first,
 * then that MX Player is installed, and only then hands the link to the host activity. Otherwise
 * it shows the host's missing-player alert or the network failure toast.
 */
package renlaren.hadiskasa.liveall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import renlaren.hadiskasa.R;
import renlaren.hadiskasa.liveall.Utils.AppAssistant;

/**
 * Lists the six LINK4 streams; a tap opens one in MX Player the way BaseActivity's tiles do.
 */
public class BottomsheetDialog extends BottomSheetDialogFragment {
    static final int[] ROWS = {R.id.link4_1, R.id.link4_2, R.id.link4_3, R.id.link4_4, R.id.link4_5, R.id.link4_6};
    static final String[] LINKS = {BaseActivity.LINK4_1, BaseActivity.LINK4_2, BaseActivity.LINK4_3,
            BaseActivity.LINK4_4, BaseActivity.LINK4_5, BaseActivity.LINK4_6};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet, container, false);
        for (int i = 0; i < ROWS.length; i++) {
            // A final local gives each handler its own link instead of the changing loop index.
            final String link = LINKS[i];
            TextView row = view.findViewById(ROWS[i]);
            // FONT is static and set only when an AppAssistant is constructed.
            row.setTypeface(AppAssistant.FONT);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet must be shown from BaseActivity, because the host is cast to it to
                    // reach its helpers and launch methods.
                    BaseActivity host = (BaseActivity) getActivity();
                    if (host.appAssistant.isNetworkAvailable(host))
                        if (host.appAssistant.isAppInstalled(host, BaseActivity.packageMXPlayer))
                            host.StartLinkWithMXPlayer(link);
                        else
                            host.AlertNotMXPlayer();
                    else
                        AppAssistant.failedNetwork(host);
                }
            });
        }
        return view;
    }
}
