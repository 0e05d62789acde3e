/*
 * Four-string key built through create, which lowercases each part so that keys differing only in
 * letter case get equal parts.
 */
package app.ui;

abstract public class CaseInsensitiveKey 
{

  static public CaseInsensitiveKey create(String first, String second, String third, String fourth) {
    // toLowerCase uses the default locale, and a null argument throws NullPointerException.
    return new LabelKey(first.toLowerCase(), second.toLowerCase(), third.toLowerCase(), fourth.toLowerCase());
  }


  abstract public String getFirst();

  abstract public String getSecond();
  
  abstract public String getThird();

  abstract public String getFourth();

}
