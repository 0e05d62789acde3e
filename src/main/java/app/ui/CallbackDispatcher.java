/*
 * Adapts one object to many single-method callback interfaces by holding a target and an integer
 * kind, and forwarding each callback to a static handler that takes the target as its first
 * argument. Callbacks shared by several callers switch on kind to pick the handler and cast target
 * to the type that handler expects. Callbacks without a switch ignore kind. Both fields are final
 * and set once in the constructor, so an instance always routes a given callback the same way.
 * Callers must pair each kind with a target of the matching type, because a mismatch shows up only
 * as a ClassCastException when the callback fires.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.weltatro.bus.activities.emrtd.MrtdDocumentSelectionActivity;
import com.weltatro.bus.activities.emrtd.MrtdDocumentTypeHelpActivity;
import com.weltatro.bus.activities.emrtd.MrtdIntroductionActivity;
import com.weltatro.bus.activities.emrtd.MrtdOcrActivity;
import com.weltatro.bus.activities.idcard.IdCardAgreementActivity;
import com.weltatro.bus.activities.idcard.IdCardIntroductionActivity;
import com.weltatro.bus.activities.idcard.IdCardPresentationActivity;
import com.weltatro.bus.activities.permission.bluetooth.NoBluetoothPermissionActivity;
import com.weltatro.bus.activities.permission.bluetooth.NoBluetoothPermissionHelpActivity;
import com.weltatro.bus.activities.permission.location.NoLocationPermissionActivity;
import com.weltatro.bus.activities.selfie.SelfieTermsActivity;
import com.weltatro.bus.activities.selfie.SelfieTutorialActivity;
import com.weltatro.bus.activities.selfie.SelfieValidationActivity;
import com.weltatro.bus.activities.selfie.SelfieValidationResultActivity;
import com.weltatro.bus.activities.stepup.face.FaceIntroductionActivity;
import com.weltatro.bus.activities.stepup.face.FaceTermsActivity;
import com.weltatro.bus.activities.transfer.ReceiveIdentityVerifyCodeActivity;
import com.weltatro.bus.fragments.idcard.IdCardPresentationUiFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * Shared callback implementation; {@code kind} selects which handler the target is routed to.
 */
public final class CallbackDispatcher implements Operation, Easing, TransactCallback, SuspendTransform, Callback11, MenuClickListener2, OnSuccessListener, OnFailureListener, OnCompleteListener {
   /**
    * Routing selector: the switches below test 0, 1, 6 to 21, and 24 to 26. Any other value
    * reaches the default branch of whichever switch runs.
    */
   public final int kind;
   /**
    * Receiver handed to every handler; its runtime type must match the cast in the branch that
    * kind selects.
    */
   public final Object target;

   public CallbackDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public float getInterpolation(float input) {
      // Target is cast to String, so an instance used as an interpolator must carry a String
      // target; kind is not consulted.
      return FloatInterpolators.interpolate((String)this.target, input);
   }

   @Override
   public void onComplete(Task task) {
      // Target is treated as a Context, and the finished Task is passed on whether it succeeded or
      // failed.
      PlayServicesHelper.handleTokenTask((Context)this.target, task);
   }

   @Override
   public void onFailure(Exception exception) {
      // Kind 25 sends the error to MrzScanner. Every other kind goes to BarcodeAnalyzer and needs
      // a BarcodeAnalyzer target.
      switch(this.kind) {
         case 25:
            MrzScanner.reportError((MrzScanner)this.target, exception);
            return;
         default:
            BarcodeAnalyzer.reportError((BarcodeAnalyzer)this.target, exception);
            return;
      }
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      // The fragment handler's boolean is returned to the menu as the signal of whether the click
      // was consumed.
      return IdCardPresentationUiFragment.handleMenuItem((IdCardPresentationUiFragment)this.target, item);
   }

   @Override
   public void onSuccess(Object result) {
      // For kinds 24 and 26 the target is cast to a type other than the class whose method is
      // called: TaskDispatcher3 for MrzScanner, FragmentActionDispatcher for BarcodeAnalyzer. Any
      // other kind, 25 included, reaches the update handler and needs a FutureUpdateListener
      // target.
      switch(this.kind) {
         case 24:
            MrzScanner.deliverResult((TaskDispatcher3)this.target, result);
            return;
         case 26:
            BarcodeAnalyzer.dispatch((FragmentActionDispatcher)this.target, result);
            return;
         default:
            AppUpdateFetcher.handleUpdate((FutureUpdateListener)this.target, result);
            return;
      }
   }

   @Override
   public Object invoke(Object value, ComparisonKey key) {
      // Target is passed through uncast, so this path accepts a target of any type.
      return InvokeDelegate.invoke(this.target, value, key);
   }

   @Override
   public boolean performAccessibilityAction(AccessibilityAction action, int actionId, Bundle arguments) {
      // Target must be a View, and the handler's boolean becomes the result of the accessibility
      // action.
      return AccessibilityActionHandler.performAction((View)this.target, action, actionId, arguments);
   }

   @Override
   public Object resolve(ResolvableFuture future) {
      // Kind 0 selects ResultSet and kind 1 selects LiveDataObservable. All other kinds reach
      // MenuActionHandler. Whatever the chosen handler returns becomes the resolved value.
      switch(this.kind) {
         case 0:
            return ResultSet.applyResult((ResultSet)this.target, future);
         case 1:
            return LiveDataObservable.observeResult((LiveDataObservable)this.target, future);
         default:
            return MenuActionHandler.handleAction((MenuActionHandler)this.target, future);
      }
   }

   @Override
   public void onActivityResult(Object result) {
      // Each kind from 6 to 21 maps to one screen's result handler, casting the target to that
      // activity and the raw result to ActivityResult. Any other kind, for example 5, reaches
      // ReceiveIdentityVerifyCodeActivity, so that screen has no number of its own.
      switch(this.kind) {
         case 6:
            MrtdDocumentSelectionActivity.handleActivityResult((MrtdDocumentSelectionActivity)this.target, (ActivityResult)result);
            return;
         case 7:
            MrtdDocumentTypeHelpActivity.handleActivityResult((MrtdDocumentTypeHelpActivity)this.target, (ActivityResult)result);
            return;
         case 8:
            MrtdIntroductionActivity.handleActivityResult((MrtdIntroductionActivity)this.target, (ActivityResult)result);
            return;
         case 9:
            // Kind 9 calls onNfcResultAlt rather than a handleActivityResult method like the other
            // screens.
            MrtdOcrActivity.onNfcResultAlt((MrtdOcrActivity)this.target, (ActivityResult)result);
            return;
         case 10:
            IdCardAgreementActivity.handleActivityResult((IdCardAgreementActivity)this.target, (ActivityResult)result);
            return;
         case 11:
            IdCardIntroductionActivity.handleActivityResult((IdCardIntroductionActivity)this.target, (ActivityResult)result);
            return;
         case 12:
            IdCardPresentationActivity.handleActivityResult((IdCardPresentationActivity)this.target, (ActivityResult)result);
            return;
         // Kinds 13 and 15 route to the permission screens' settings-result handlers.
         case 13:
            NoBluetoothPermissionActivity.handleSettingsResult((NoBluetoothPermissionActivity)this.target, (ActivityResult)result);
            return;
         case 14:
            NoBluetoothPermissionHelpActivity.handleActivityResult((NoBluetoothPermissionHelpActivity)this.target, (ActivityResult)result);
            return;
         case 15:
            NoLocationPermissionActivity.onSettingsResult((NoLocationPermissionActivity)this.target, (ActivityResult)result);
            return;
         case 16:
            SelfieTermsActivity.handleActivityResult((SelfieTermsActivity)this.target, (ActivityResult)result);
            return;
         case 17:
            SelfieTutorialActivity.handleActivityResult((SelfieTutorialActivity)this.target, (ActivityResult)result);
            return;
         case 18:
            SelfieValidationActivity.handleActivityResult((SelfieValidationActivity)this.target, (ActivityResult)result);
            return;
         case 19:
            SelfieValidationResultActivity.handleActivityResult((SelfieValidationResultActivity)this.target, (ActivityResult)result);
            return;
         case 20:
            FaceIntroductionActivity.handleActivityResult((FaceIntroductionActivity)this.target, (ActivityResult)result);
            return;
         case 21:
            FaceTermsActivity.handleActivityResult((FaceTermsActivity)this.target, (ActivityResult)result);
            return;
         default:
            ReceiveIdentityVerifyCodeActivity.handleActivityResult((ReceiveIdentityVerifyCodeActivity)this.target, (ActivityResult)result);
            return;
      }
   }
}
