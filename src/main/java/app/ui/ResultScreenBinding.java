/*
 * Holds typed references to every view of one result screen layout and creates them from an
 * inflated root. inflate turns the layout resource into a root view and hands it to bind, which
 * looks up each child by its id. bind requires every child except the footer layout and the scroll
 * view; the first missing required child aborts binding with a NullPointerException that names its
 * resource. getRoot returns the same root view passed to bind.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;

public final class ResultScreenBinding implements ViewBinding {
  public final LottieAnimationView animationView;

  public final Button backButton;

  public final Button closeButton;

  public final Button confirmButton;

  public final ConstraintLayout contentLayout;

  public final TableLayout detailsTable;

  public final TextView detailLabel;

  public final TextView detailValue;

  /**
   * May be null: bind stores whatever lookup returns for this id without checking it.
   */
  public final ConstraintLayout footerLayout;

  public final TableRow firstRow;

  public final TextView firstRowLabel;

  public final Button fourthButton;

  public final ImageView iconImage;

  public final Button nextButton;

  /**
   * May be null for the same reason as footerLayout; callers should check before use.
   */
  public final NestedScrollView scrollView;

  public final Button secondButton;

  public final TableRow secondRow;

  public final TextView secondLabel;

  public final ProgressBar progressBar;

  public final TextView subtitleText;

  public final TextView subtitleValueText;

  public final TableRow thirdRow;

  public final TextView thirdLabel;

  public final Button thirdButton;

  public final TextView titleText;

  public final Button reportButton;

  /**
   * The view bind was called with; every other field is a descendant found under it.
   */
  public final View rootView;

  public ResultScreenBinding(View rootView,
      LottieAnimationView animationView, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, Button backButton,
      Button closeButton, Button confirmButton, ImageView iconImage,
      ProgressBar progressBar, Button nextButton, Button secondButton,
      Button thirdButton, Button fourthButton, TextView titleText,
      TextView subtitleText, TableRow firstRow, TextView firstRowLabel,
      TextView subtitleValueText, TableRow secondRow,
      TextView secondLabel, TextView thirdLabel, TableRow thirdRow,
      TextView detailLabel, TextView detailValue,
      TableLayout detailsTable, Button reportButton,
      NestedScrollView scrollView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.nextButton = nextButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstRow = firstRow;
    this.firstRowLabel = firstRowLabel;
    this.subtitleValueText = subtitleValueText;
    this.secondRow = secondRow;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.thirdRow = thirdRow;
    this.detailLabel = detailLabel;
    this.detailValue = detailValue;
    this.detailsTable = detailsTable;
    this.reportButton = reportButton;
    this.scrollView = scrollView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ResultScreenBinding inflate(LayoutInflater inflater) {
    // With no parent the inflated view is returned detached, and attachToParent false keeps
    // parent.addView from being reached.
    return inflate(inflater, null, false);
  }

  public static ResultScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds9.screenLayoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResultScreenBinding bind(View rootView) {
    // Every required child must exist; the footer layout and the scroll view are optional.
    int id;
    // Each failed required lookup breaks out of this block with id still holding that child's id,
    // so the code after it knows which view was absent.
    missingId: {
      id = ResourceIds33.animationViewId;
      // Each cast throws ClassCastException if the view found under that id has a different type.
      LottieAnimationView animationView = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ResourceIds33.contentLayoutId;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds33.footerLayoutId;
      // No null check follows, unlike the views around it, so a layout without this id still
      // binds.
      ConstraintLayout footerLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      id = ResourceIds33.backButtonId;
      Button backButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds33.closeButtonId;
      Button closeButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds33.confirmButtonId;
      Button confirmButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds33.iconImageId;
      ImageView iconImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds33.progressBarId;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds33.nextButtonId;
      Button nextButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ResourceIds33.secondButtonId;
      Button secondButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds33.thirdButtonId;
      Button thirdButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ResourceIds33.fourthButtonId;
      Button fourthButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = ResourceIds33.titleTextId;
      TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds33.subtitleTextId;
      TextView subtitleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds33.firstRowId;
      TableRow firstRow = (TableRow) ViewFinder.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = ResourceIds33.firstRowLabelId;
      TextView firstRowLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (firstRowLabel == null) {
        break missingId;
      }

      id = ResourceIds33.subtitleValueId;
      TextView subtitleValueText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitleValueText == null) {
        break missingId;
      }

      id = ResourceIds33.secondRowId;
      TableRow secondRow = (TableRow) ViewFinder.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = ResourceIds33.secondLabelId;
      TextView secondLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ResourceIds33.thirdLabelId;
      TextView thirdLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = ResourceIds33.thirdRowId;
      TableRow thirdRow = (TableRow) ViewFinder.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = ResourceIds33.detailLabelId;
      TextView detailLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = ResourceIds33.detailValueId;
      TextView detailValue = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (detailValue == null) {
        break missingId;
      }

      id = ResourceIds33.detailsTableId;
      TableLayout detailsTable = (TableLayout) ViewFinder.findChildViewById(rootView, id);
      if (detailsTable == null) {
        break missingId;
      }

      id = ResourceIds33.reportButtonId;
      Button reportButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      // Also unchecked, so binding succeeds whether or not the layout has a scroll view.
      NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildViewById(rootView,
          ResourceIds33.scrollViewId);

      // Reached only when all required lookups returned non-null views.
      return new ResultScreenBinding(rootView, animationView, contentLayout, footerLayout,
          backButton, closeButton, confirmButton, iconImage, progressBar, nextButton, secondButton,
          thirdButton, fourthButton, titleText, subtitleText, firstRow, firstRowLabel,
          subtitleValueText, secondRow, secondLabel, thirdLabel, thirdRow, detailLabel, detailValue,
          detailsTable, reportButton, scrollView);
    }
    // getResourceName throws Resources.NotFoundException if the id is not a known resource, which
    // would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    int firstSeed;
    int secondSeed;
    throw new NullPointerException(RuntimeChecks.decodeString("",
        (short) (~-23504 & (firstSeed = MessageKey.current()) | ~firstSeed & ~0x5bcf),
        (short) (((secondSeed = MessageKey.current()) | 0xffffca35) & (~secondSeed | ~-13771))).concat(missingId));
  }
}
