/*
 * Static wrappers that copy values onto an Android Notification.ProgressStyle. Most of them
 * forward a single value unchanged. The segment and point methods turn each app-level spec into a
 * platform Segment or Point, copy its color and id, and append it to the style.
 */
package app.ui;

import android.app.Notification;
import android.graphics.drawable.Icon;

import java.util.List;

public final class ProgressStyleHelper {

  public static void setProgress(Notification.ProgressStyle progressStyle, int progress) {
    progressStyle.setProgress(progress);
  }

  public static void setProgressIndeterminate(
      Notification.ProgressStyle progressStyle, boolean progressIndeterminate) {
    progressStyle.setProgressIndeterminate(progressIndeterminate);
  }

  public static void setProgressStartIcon(
      Notification.ProgressStyle progressStyle, Icon startIcon) {
    progressStyle.setProgressStartIcon(startIcon);
  }

  public static void setProgressEndIcon(
      Notification.ProgressStyle progressStyle, Icon endIcon) {
    progressStyle.setProgressEndIcon(endIcon);
  }

  public static void setProgressTrackerIcon(
      Notification.ProgressStyle progressStyle, Icon trackerIcon) {
    progressStyle.setProgressTrackerIcon(trackerIcon);
  }

  public static void setProgressSegments(
      Notification.ProgressStyle progressStyle,
      List<SizeSpec2> progressSegments) {
    // Each call appends one platform segment per entry, in list order, sized by the entry's
    // length; an empty list leaves the style unchanged.
    for (SizeSpec2 progressSegment : progressSegments) {
      Notification.ProgressStyle.Segment androidProgressSegment =
          new Notification.ProgressStyle.Segment(progressSegment.getLength());
      // setColor returns the segment, so setId can be chained onto it.
      androidProgressSegment.setColor(progressSegment.getColor()).setId(progressSegment.getId());
      progressStyle.addProgressSegment(androidProgressSegment);
    }
  }

  public static void setProgressPoints(
      Notification.ProgressStyle progressStyle, List<IntSpan> progressPoints) {
    // Points are placed at each entry's position and appended in list order, in the same way as
    // segments.
    for (IntSpan progressPoint : progressPoints) {
      Notification.ProgressStyle.Point androidProgressPoint =
          new Notification.ProgressStyle.Point(progressPoint.getPosition());
      androidProgressPoint.setColor(progressPoint.getColor()).setId(progressPoint.getId());
      progressStyle.addProgressPoint(androidProgressPoint);
    }
  }

  public static void setStyledByProgress(
      Notification.ProgressStyle progressStyle, boolean styledByProgress) {
    progressStyle.setStyledByProgress(styledByProgress);
  }
}
