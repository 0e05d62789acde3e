package app.ui;

public final class ScorePair extends ScoreBase {
    public static final int MAX = 10;
    public final int first;
    public final int second;

    public ScorePair(int id, int first, int second) throws FormatErrors {
        super(id);
        if (first < 0 || first > MAX
                || second < 0 || second > MAX) {
            throw FormatErrors.invalidFormat();
        }
        this.first = first;
        this.second = second;
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }

    public int combined() {
        return 10 * first + second;
    }

    public boolean isSecondMax() {
        return second == MAX;
    }

    public boolean isFirstMax() {
        return first == MAX;
    }
}
