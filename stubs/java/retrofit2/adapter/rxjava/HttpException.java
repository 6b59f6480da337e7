// Stand-in for adapter-rxjava's HttpException: thrown by RxJavaCallAdapterFactory for a non-2xx response.
package retrofit2.adapter.rxjava;

import retrofit2.Response;

public final class HttpException extends retrofit2.HttpException {

    public HttpException(Response<?> response) {
        super(response);
    }
}
