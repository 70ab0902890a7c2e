// Stand-in for androidx.core's Consumer (the published library lacks the location members used beside it).
package androidx.core.util;

public interface Consumer<T> {
    void accept(T t);
}
