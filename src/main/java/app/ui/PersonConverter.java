package app.ui;

import android.app.Person;

public class PersonConverter {
    /**
     * Converts a platform Person to a {@link PersonCompat} instance
     *
     * @param person the Person object to convert
     */
    public static PersonCompat fromAndroidPerson(Person person) {
        return new MessageBuilder2()
                    .setName(person.getName())
                    .setIcon(person.getIcon() != null
                            ? IconWrapper.createFromIcon(person.getIcon()) : null)
                    .setUri(person.getUri())
                    .setKey(person.getKey())
                    .setBot(person.isBot())
                    .setImportant(person.isImportant())
                    .build();
    }

    /**
     * Converts a PersonCompat to a {@link Person}.
     *
     * @param source the PersonCompat object to convert
     */
    public static Person toAndroidPerson(PersonCompat source) {
        return new Person.Builder()
                    .setName(source.getName())
                    .setIcon(source.getIcon() != null ? source.getIcon().toIcon() : null)
                    .setUri(source.getUri())
                    .setKey(source.getKey())
                    .setBot(source.isBot())
                    .setImportant(source.isImportant())
                    .build();
    }
}
