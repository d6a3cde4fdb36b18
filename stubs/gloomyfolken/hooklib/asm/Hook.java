// Stand-in for HookLib's @Hook: marks a static method to run at the start of the target class's
// method of the same name, whose instance is the hook's first parameter.
package gloomyfolken.hooklib.asm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Hook {
}
