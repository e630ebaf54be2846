package com.bralario.real.ui;

import android.view.View;

import com.bralario.real.managers.DialogManager;
import com.bralario.real.managers.EmptyUsernameDialogRunnable;
import com.bralario.real.managers.SessionChecker;

class FindAccountActivity$1 implements View.OnClickListener {
    final FindAccountActivity owner;

    FindAccountActivity$1(FindAccountActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Availability is checked before the field is read, so no lookup starts while unavailable.
        if (!SessionChecker.isAvailable(this.owner.activity)) {
            DialogManager.showUnavailableDialog(this.owner.activity);
        } else {
            // Trimmed, so a name of only spaces counts as empty and never reaches the lookup.
            String username = this.owner.usernameField.getText().toString().trim();
            if (username.isEmpty()) {
                this.owner.activity.runOnUiThread(new EmptyUsernameDialogRunnable(this.owner.activity));
            } else {
                (new FindAccountActivity$1$1(this, username)).execute(new Void[0]);
            }
        }
    }
}
