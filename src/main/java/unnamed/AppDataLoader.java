/*
 * Runs one of three suspend jobs against an Android Context, chosen by the kind byte. Kind 0
 * downloads a featured list as JSON, saves its movies and series as comma-joined strings in the
 * "app_update" preferences and replaces AppDataCache.featuredByType. Kind 1 downloads version info
 * and saves three long values to the same preferences. Any other kind reads channels from
 * ChannelStore, sorts them and returns them with an index. invoke gets a fresh instance of the
 * same kind through create and runs its invokeSuspend; network and decoding errors in kinds 0 and
 * 1 are caught, so earlier stored data stays in place.
 */
package unnamed;

import kotlin.io.CloseableKt;
import android.content.Context;

import com.evbenex.app.AppVersionJson;
import com.evbenex.app.ChannelStore;
import com.evbenex.app.FeaturedJson;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class AppDataLoader extends SuspendTask implements ComposableFunction2 {
    /**
     * Picks the job in create and invokeSuspend alike: 0 and 1 are the two downloads, and every
     * other value means channel loading.
     */
    public final byte kind;
    public final Context context;

    public AppDataLoader(Context context, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope contextHolder = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Kinds 0 and 1 have nothing to hand back, so their result is dropped and Unit is
        // returned; the default kind returns the LoadedChannels built in invokeSuspend.
        switch (b) {
            case 0:
                ((AppDataLoader) create(continuation, contextHolder)).invokeSuspend(unit);
                return unit;
            case 1:
                ((AppDataLoader) create(continuation, contextHolder)).invokeSuspend(unit);
                return unit;
            default:
                return ((AppDataLoader) create(continuation, contextHolder)).invokeSuspend(unit);
        }
    }

    /**
     * Copies context and kind into a new instance bound to the given continuation, so the new
     * instance runs the same job as this one.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.kind) {
            case 0:
                return new AppDataLoader(this.context, continuation, (byte) 0);
            case 1:
                return new AppDataLoader(this.context, continuation, (byte) 1);
            default:
                return new AppDataLoader(this.context, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (b) {
            case 0:
                // Rethrows if the job was resumed with a failed Result, before any request is
                // made.
                ResultKt.throwOnFailure(obj);
                try {
                    RequestBuilder builder = new RequestBuilder((byte) 9);
                    builder.url("https://catalog.example/api/app/featured");
                    builder.header("Accept", "application/json");
                    HttpResponse execute = new HttpCall(AppDataCache.clientLazy.getValue(), new HttpRequest(builder)).execute();
                    String str;
                    try {
                        // The body is read only for a successful response; any other status leaves
                        // str null, so nothing below is stored or replaced.
                        str = execute.successful ? execute.body.string() : null;
                    } catch (Throwable th) {
                        // If reading the body fails, closeFinally closes the response while
                        // keeping th as the error, and th is then rethrown to the outer catch.
                        CloseableKt.closeFinally(execute, th);
                        throw th;
                    }
                    execute.close();
                    if (str != null) {
                        FeaturedJson featuredJson = (FeaturedJson) JsonDecoding.codec.decode(str, FeaturedJson.Companion.serializer());
                        // Both lists are joined with "," before storing; apply writes
                        // asynchronously, and the cache map on the next line is replaced whole,
                        // not merged with older entries.
                        context.getSharedPreferences("app_update", Context.MODE_PRIVATE).edit().putString("featuredMovies", ListUtils.join(featuredJson.movies, ",", null, null, null, 62)).putString("featuredSeries", ListUtils.join(featuredJson.series, ",", null, null, null, 62)).apply();
                        AppDataCache.featuredByType = MapUtils.toMap(new Pair[]{new Pair(MediaType.MOVIES, featuredJson.movies), new Pair(MediaType.SERIES, featuredJson.series)});
                    }
                } catch (CancellationException e) {
                    // Cancellation has to reach the coroutine, so it is rethrown before the broad
                    // Exception catch can absorb it.
                    throw e;
                } catch (Exception e2) {
                    // Network and parse failures leave the cached data unchanged.
                }
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                try {
                    RequestBuilder builder2 = new RequestBuilder((byte) 9);
                    builder2.url("https://catalog.example/api/app/version");
                    builder2.header("Accept", "application/json");
                    HttpResponse execute2 = new HttpCall(AppDataCache.clientLazy.getValue(), new HttpRequest(builder2)).execute();
                    String str2;
                    try {
                        str2 = execute2.successful ? execute2.body.string() : null;
                    } catch (Throwable th4) {
                        CloseableKt.closeFinally(execute2, th4);
                        throw th4;
                    }
                    execute2.close();
                    if (str2 != null) {
                        AppVersionJson appVersionJson = (AppVersionJson) JsonDecoding.codec.decode(str2, AppVersionJson.Companion.serializer());
                        // Decoding finishes before this edit starts, so a response that fails to
                        // decode writes none of the three values rather than some of them.
                        context.getSharedPreferences("app_update", Context.MODE_PRIVATE).edit().putLong("minVersionCode", appVersionJson.minVersionCode).putLong("forceVersionCode", appVersionJson.forceVersionCode).putLong("catalogVersion", appVersionJson.catalogVersion).apply();
                    }
                } catch (CancellationException e3) {
                    throw e3;
                } catch (Exception e4) {
                    // Network and parse failures leave the stored values unchanged.
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                // ChannelStore.index receives the sorted list, so the index follows the
                // NodeComparator order rather than the order in which channels were loaded.
                List sorted = CollectionsKt.sortedWith(ChannelStore.loadAll(context), new NodeComparator((byte) 11));
                return new LoadedChannels(sorted, ChannelStore.index(context, sorted));
        }
    }
}
