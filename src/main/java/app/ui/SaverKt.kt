/*
 * Builds an ObjectConverter by wrapping save in RuleFilter and casting restore to accept Any.
 */
package app.ui

@Suppress("UNCHECKED_CAST")
fun <Original : Any, Saveable : Any> Saver(
    save: Matcher2.(value: Original) -> List<Saveable>,
    restore: (value: List<Saveable>) -> Original
): ObjectConverter<Original, Any> = toSaver(RuleFilter(save), restore as (Any) -> Original)
