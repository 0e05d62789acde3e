/*
 * Builds a paragraph settings converter by passing a filter and locale parser to the default
 * paragraph type.
 */
package app.ui

import java.util.Locale

public class ParagraphFactory {
  public fun createConverter(filter: ValueFilter, localeProvider: Locale):
      ObjectConverter<ParagraphSettings, Any> = ParagraphTypes.DEFAULT.save(ParagraphParamsParser(filter,
      localeProvider))
}
