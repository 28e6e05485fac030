// Stand-in for the push-service client (no push server can be reached here). Each instance
// issues one random registration token; its executor runs a command at once.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Executor;

import unnamed.DefaultAppProvider;

public final class FirebaseMessaging {
   private static final HashMap instances = new HashMap();
   public final Executor taskExecutor = Runnable::run;
   public final AutoInit autoInit = new AutoInit();
   private String token;

   public static synchronized FirebaseMessaging getInstance(DefaultAppProvider app) {
      return (FirebaseMessaging)instances.computeIfAbsent(app, key -> new FirebaseMessaging());
   }

   public final synchronized String blockingGetToken() {
      if (this.token == null) {
         this.token = UUID.randomUUID().toString();
      }
      return this.token;
   }

   // Makes sure a token exists when auto-init is on.
   public final void ensureTokenIfAutoInit() {
      if (this.autoInit.isEnabled()) {
         this.blockingGetToken();
      }
   }

   public static final class AutoInit {
      public boolean isEnabled() {
         // Always true here; in the real client, auto-init can be turned off in the manifest or at
         // runtime.
         return true;
      }
   }
}
