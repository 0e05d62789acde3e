/*
 * A mutable builder that collects a name, an icon, two strings and two flags, then passes itself
 * to the PersonCompat constructor. Each setter returns the builder so calls can be chained.
 */
package app.ui;

public class MessageBuilder2 {
  public CharSequence name;
  public IconCompat icon;
  public String title;
  public String subtitle;
  public boolean isBot;
  public boolean isImportant;

  public MessageBuilder2() {}

  /**
   * Copies an existing person's fields, putting its uri into title and its key into subtitle.
   */
  public MessageBuilder2(PersonCompat person) {
    name = person.name;
    icon = person.icon;
    title = person.uri;
    subtitle = person.key;
    isBot = person.isBot;
    isImportant = person.isImportant;
  }
  
  public MessageBuilder2 setTitle(String title) {
		this.title = title;
		return this;
	}
  
  /**
   * The builder can be reused; each call constructs a new PersonCompat from whatever fields are
   * set at that moment.
   */
  public PersonCompat build() {
		return new PersonCompat(this);
	}

public MessageBuilder2 setImportant(boolean isImportant) {
		this.isImportant = isImportant;
		return this;
	}

public MessageBuilder2 setSubtitle(String subtitle) {
		this.subtitle = subtitle;
		return this;
	}
public MessageBuilder2 setBot(boolean isBot) {
	this.isBot = isBot;
	return this;
}
public MessageBuilder2 setName(CharSequence name) {
	this.name = name;
	return this;
}
public MessageBuilder2 setIcon(IconCompat icon) {
	this.icon = icon;
	return this;
}

}
