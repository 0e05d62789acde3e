/*
 * Session with id 0 whose parser configuration is built once per instance from a fresh
 * QueryBuilder and returned by getConfig.
 */
package app.ui;

public final class TooltipModule implements IdentifiedSession {

    public final ParserConfig parserConfig;

    {
        QueryBuilder settings = new QueryBuilder();
        parserConfig = settings.build();
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public ParserConfig getConfig() {
        return parserConfig;
    }
}
