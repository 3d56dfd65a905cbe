// Stand-in for the mapper the data binding compiler generates in the app: it hands on to the app's own.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.smart.oem.client.DataBinderMapperImpl());
    }
}
