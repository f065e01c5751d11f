/*
 * Reads attributes from a context's theme. resolveTypedValue resolves an attribute, following
 * references, or returns null when the theme does not set it. The typed getters return the
 * caller's default when the value is missing or has another type. The OrThrow variants instead
 * throw IllegalArgumentException with a message naming the attribute and the caller.
 */
package app.theme;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class ThemeAttrs {

    @Nullable
    public static TypedValue resolveTypedValue(@NonNull Context context, @AttrRes int attribute) {
        TypedValue value = new TypedValue();
        // Passing true follows references, so an attribute that points at another attribute or a
        // resource yields the final value.
        if (context.getTheme().resolveAttribute(attribute, value, true)) {
            return value;
        }
        return null;
    }

    public static boolean getThemeBoolean(@NonNull Context context, @AttrRes int attribute, boolean defaultValue) {
        TypedValue value = resolveTypedValue(context, attribute);
        // A theme value "true" resolves to TYPE_INT_BOOLEAN with nonzero data and returns true; a
        // value of any other type, such as a dimension, returns defaultValue.
        return (value == null || value.type != TypedValue.TYPE_INT_BOOLEAN) ? defaultValue : value.data != 0;
    }

    public static int getThemeInt(@NonNull Context context, @AttrRes int attribute, int defaultValue) {
        TypedValue value = resolveTypedValue(context, attribute);
        // Only decimal integers count; a hex literal resolves to TYPE_INT_HEX and returns
        // defaultValue.
        return (value == null || value.type != TypedValue.TYPE_INT_DEC) ? defaultValue : value.data;
    }

    public static int getThemeIntOrThrow(@NonNull Context context, @AttrRes int attribute, @NonNull String errorMessageAttribute) {
        // The type is not checked here, so whatever raw data the attribute holds is returned.
        return resolveOrThrow(context, attribute, errorMessageAttribute).data;
    }

    @NonNull
    public static TypedValue resolveOrThrow(@NonNull Context context, @AttrRes int attribute, @NonNull String errorMessageAttribute) {
        TypedValue value = resolveTypedValue(context, attribute);
        if (value != null) {
            return value;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", new Object[]{errorMessageAttribute, context.getResources().getResourceName(attribute)}));
    }

    @NonNull
    public static TypedValue resolveViewOrThrow(@NonNull View view, @AttrRes int attribute) {
        // The view's class name is used as the label in the error message.
        return resolveOrThrow(view.getContext(), attribute, view.getClass().getCanonicalName());
    }
}
