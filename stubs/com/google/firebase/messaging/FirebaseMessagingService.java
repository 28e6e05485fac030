// Stand-in for the push SDK's service: turns the message and new-token intents into calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import unnamed.PushMessage;

public class FirebaseMessagingService extends Service {
   public void onNewToken(String token) {
   }

   public void onMessageReceived(PushMessage message) {
   }

   @Override
   public IBinder onBind(Intent intent) {
      return null;
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      String action = intent == null ? null : intent.getAction();
      if ("com.google.firebase.MESSAGING_EVENT".equals(action)) {
         Bundle extras = intent.getExtras();
         // Calls back at once on the calling thread; the real service hands each intent to a
         // background executor.
         this.onMessageReceived(new PushMessage(extras == null ? new Bundle() : extras));
      } else if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
         this.onNewToken(intent.getStringExtra("token"));
      }
      this.stopSelf(startId);
      return START_NOT_STICKY;
   }
}
