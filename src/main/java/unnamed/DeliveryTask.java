/*
 * Runnable whose three untyped fields change meaning with mode. Mode 0 calls payload as a Callable
 * and posts the result, with message as the ResultCallback, to handler as a Handler. Mode 1 turns
 * the intent's message id into a RegistrationRequest on the RegistrationStore for the context in
 * payload, then attaches a Completer holding the latch in handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import java.util.concurrent.CountDownLatch;

public final class DeliveryTask implements Runnable {
   public final byte mode;
   public Object payload;
   public Object message;
   public Object handler;

   public DeliveryTask(Context context, IntentWrapper wrapper, CountDownLatch latch) {
      this.mode = 1;
      this.payload = context;
      this.message = wrapper;
      this.handler = latch;
   }

   /**
    * Sets no fields, so payload, message and handler must be assigned before run.
    */
   public DeliveryTask() {
      this.mode = 0;
   }

   public final void run() {
      byte mode = this.mode;
      switch(mode) {
      case 0:
         Object result = null;
         try {
            // If call throws, the exception is dropped and null is posted as the result.
            result = ((Callable)this.payload).call();
         } catch (Exception e) {
         }

         ((Handler)this.handler).post(new Dispatcher((ResultCallback)this.message, result, (byte)5, false));
         break;
      default:
         IntentWrapper wrapper = (IntentWrapper)this.message;
         Intent intent = wrapper.intent;
         String messageId = intent.getStringExtra("google.message_id");
         if (messageId == null) {
            messageId = intent.getStringExtra("message_id");
         }

         PendingResult task;
         // A missing or empty id gives a task already completed with null, so the Completer is
         // still attached.
         if (TextUtils.isEmpty(messageId)) {
            task = TaskUtils.completedTask((Object)null);
         } else {
            Bundle bundle = new Bundle();
            String bundleMessageId = intent.getStringExtra("google.message_id");
            if (bundleMessageId == null) {
               bundleMessageId = intent.getStringExtra("message_id");
            }

            bundle.putString("google.message_id", bundleMessageId);
            Integer productId = null;
            if (intent.hasExtra("google.product_id")) {
               productId = intent.getIntExtra("google.product_id", 0);
            }

            if (productId != null) {
               bundle.putInt("google.product_id", productId);
            }

            bundle.putBoolean("supports_message_handled", true);
            RegistrationStore store = RegistrationStore.getInstance((Context)this.payload);
            int requestId;
            synchronized(store) {
               // The store lock keeps ids unique across threads; post-increment hands out the
               // current value, so nextId 7 gives request 7 and leaves 8.
               requestId = store.nextId++;
            }

            task = store.enqueue(new RegistrationRequest(requestId, 2, bundle, (byte)0));
         }

         task.addOnCompleteListener(Executors.DIRECT_EXECUTOR, new Completer((CountDownLatch)this.handler, (byte)27));
      }

   }
}
