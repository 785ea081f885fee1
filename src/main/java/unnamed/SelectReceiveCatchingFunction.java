package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SelectReceiveCatchingFunction extends FunctionRef implements ComposableFunction3 {
   /**
    * Shared instance referring to ChannelCore.processResultSelectReceiveCatching with three
    * arguments.
    */
   public static final SelectReceiveCatchingFunction selectReceiveCatchingFunction = new SelectReceiveCatchingFunction(3, ChannelCore.class, "processResultSelectReceiveCatching", "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

   public SelectReceiveCatchingFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object p0, Object p1, Object p2) {
      ChannelCore channel = (ChannelCore) p0;
      AtomicLongFieldUpdater counter = ChannelCore.counterUpdater;
      // A closed channel yields a result carrying its close cause.
      if (p2 == ChannelSymbols.CLOSED) {
         Throwable cause = channel.getCloseCause();
         p2 = new ClosedResult(cause);
      }
      return new ReceiveResult(p2);
   }
}
