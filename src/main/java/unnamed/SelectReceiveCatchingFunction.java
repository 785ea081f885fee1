/*
 * Function reference of arity three to processResultSelectReceiveCatching, kept as a singleton,
 * that turns a raw select receive result into a ReceiveResult.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SelectReceiveCatchingFunction extends FunctionRef implements ComposableFunction3 {
   public static final SelectReceiveCatchingFunction selectReceiveCatchingFunction = new SelectReceiveCatchingFunction(3, ChannelCore.class, "processResultSelectReceiveCatching", "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

   public SelectReceiveCatchingFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object channelObject, Object select, Object result) {
      ChannelCore channel = (ChannelCore) channelObject;
      AtomicLongFieldUpdater counter = ChannelCore.counterUpdater;
      // A closed channel yields a result carrying its close cause.
      if (result == ChannelSymbols.CLOSED) {
         Throwable cause = channel.getCloseCause();
         result = new ClosedResult(cause);
      }
      // Any other value is wrapped unchanged, so callers get a ReceiveResult in every case.
      return new ReceiveResult(result);
   }
}
