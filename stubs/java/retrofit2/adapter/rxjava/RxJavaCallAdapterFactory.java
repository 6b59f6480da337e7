// Stand-in for adapter-rxjava's RxJavaCallAdapterFactory, adapting the app's c.g_2 (not rx.Observable):
// the call runs when the observable is subscribed, emits the body, and fails with HttpException on a non-2xx response.
package retrofit2.adapter.rxjava;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import c.g_2;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import rx.Observable;

public final class RxJavaCallAdapterFactory extends CallAdapter.Factory {

    public static RxJavaCallAdapterFactory create() {
        return new RxJavaCallAdapterFactory();
    }

    private RxJavaCallAdapterFactory() {
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != g_2.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("g_2 return type must be parameterized as g_2<Foo>");
        }
        // Unlike adapter-rxjava, a Response<Foo> or Result<Foo> type argument is not unwrapped; it
        // is taken as the body type itself.
        final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, g_2<Object>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public g_2<Object> adapt(final Call<Object> call) {
                return new g_2<Object>(Observable.fromCallable(new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        Response<Object> response = call.clone().execute();
                        if (!response.isSuccessful()) {
                            throw new HttpException(response);
                        }
                        return response.body();
                    }
                }));
            }
        };
    }
}
