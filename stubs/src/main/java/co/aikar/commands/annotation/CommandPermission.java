// Stand-in for ACF's @CommandPermission.
package co.aikar.commands.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface CommandPermission {
    String value();
}
