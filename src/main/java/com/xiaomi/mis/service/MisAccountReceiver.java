/*
 * Listens for account broadcasts and turns a qualifying account change into an EventAccountChanged
 * pushed to the Core instance; onReceive only logs the action and hands the intent to
 * handleIntent, which does all the filtering.
 */
package com.xiaomi.mis.service;

import android.accounts.Account;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventAccountChanged;

import logging.Logger;

public class MisAccountReceiver extends BroadcastReceiver {

  public final void handleIntent(Intent intent) {
    if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
      String action = intent.getAction();
      String referrer = intent.getStringExtra("android.intent.extra.REFERRER");
      Account account = intent.getParcelableExtra("extra_account");
      // A missing extra reads as -1, so it fails the updateType > 0 check below, as does zero.
      int updateType = intent.getIntExtra("extra_update_type", -1);
      Logger.info("MisAccountReceiver", "referrer:" + referrer + " updateType:" + updateType);
      if (account != null
          && updateType > 0
          && TextUtils.equals("android.accounts.LOGIN_ACCOUNTS_POST_CHANGED", action)) {
        Logger.debug("MisAccountReceiver", "account receiver onPostAccountUpdated");
        // This is a substring test, so any account type containing "com.xiaomi" matches, not only
        // an exact type.
        if (account.type.contains("com.xiaomi")) {
          Logger.info("MisAccountReceiver", "xiaomi account changed");
          // The event carries the update type unchanged.
          Core.instance().push(new EventAccountChanged(updateType, true));
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Logger.info("MisAccountReceiver", "onReceive action=" + (intent == null ? "<null intent>" : intent.getAction()));
    handleIntent(intent);
  }
}
