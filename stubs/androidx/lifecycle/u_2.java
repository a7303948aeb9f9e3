// Stand-in for AndroidX's androidx.lifecycle.MutableLiveData under its renamed name: k = postValue, j = setValue, d = getValue.
package androidx.lifecycle;

public class u_2<T> extends MutableLiveData<T> {

    public u_2() {
        super();
    }

    public u_2(T value) {
        super(value);
    }

    public void k(T value) {
        postValue(value);
    }

    public void j(T value) {
        setValue(value);
    }

    public T d() {
        return getValue();
    }
}
