/*
 * Returns the conversationkit b value stored in field a of the g_2 holder. The sibling factories
 * read fields b, c and d of the same holder, so the field letter decides which object each factory
 * yields.
 */
package mx;

public final class ConversationKitFactory implements zr.c_2 {
  public final g_2 dependencies;

  public ConversationKitFactory(g_2 dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public zendesk.conversationkit.android.b get() {
    return providesConversationKit(dependencies);
  }

  public static ConversationKitFactory create(g_2 dependencies) {
    return new ConversationKitFactory(dependencies);
  }

  public static zendesk.conversationkit.android.b providesConversationKit(g_2 instance) {
    zendesk.conversationkit.android.b conversationKit = instance.a;
    zr.f_2.checkNotNullFromProvides(conversationKit);
    return conversationKit;
  }
}
