/*
 * Mutable holder for text fields, numeric attributes, a time range, an int array and an enabled
 * flag, accessed through plain getters and setters. Position, priority, startTime and endTime
 * start at -1, while level and enabled start at Java's defaults of 0 and false.
 */
package app.ui;

public final class TextRecord {

   public String name;
   public String title;
   public String description;
   public String summary;
   public int position = -1;
   public int[] values;
   public int level;
   public long startTime = -1L;
   public long endTime = -1L;
   public int priority = -1;
   public boolean enabled;


   public boolean isEnabled() {
      return this.enabled;
   }

   @Deprecated
   public int[] getValues() {
      return this.values;
   }

   public int getPosition() {
      return this.position;
   }

   public void setEndTime(long endTime) {
      this.endTime = endTime;
   }

   @Deprecated
   public void setValues(int[] values) {
      this.values = values;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public void setPosition(int position) {
      this.position = position;
   }

   public void setPriority(int priority) {
      this.priority = priority;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public String getSummary() {
      return this.summary;
   }

   public long getEndTime() {
      return this.endTime;
   }

   public void setLevel(int level) {
      this.level = level;
   }

   public int getPriority() {
      return this.priority;
   }

   public String getTitle() {
      return this.title;
   }

   public String getName() {
      return this.name;
   }

   public long getStartTime() {
      return this.startTime;
   }

   public void setStartTime(long startTime) {
      this.startTime = startTime;
   }

   public String getDescription() {
      return this.description;
   }

   public void setName(String name) {
      this.name = name;
   }

   public int getLevel() {
      return this.level;
   }

   public void setSummary(String summary) {
      this.summary = summary;
   }
}
