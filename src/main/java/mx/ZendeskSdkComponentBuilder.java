/*
 * Takes the g_2 dependencies through zendeskInitializedModule, which returns a builder so calls
 * can chain before build().
 */
package mx;

public interface ZendeskSdkComponentBuilder {
  ZendeskSdkComponentBuilder zendeskInitializedModule(g_2 zendeskInitializedDependencies);

  ZendeskSdkComponent build();
}
