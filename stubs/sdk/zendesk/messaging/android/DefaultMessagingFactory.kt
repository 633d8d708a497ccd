// Stand-in for the support-chat SDK's default messaging factory (no registry serves that SDK).
package zendesk.messaging.android

import zendesk.android.messaging.MessagingFactory

class DefaultMessagingFactory : MessagingFactory
