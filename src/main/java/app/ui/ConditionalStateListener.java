package app.ui;

public final class ConditionalStateListener implements Action3 {
   public final ActionHost3 host;

   public ConditionalStateListener(ActionHost3 host) {
      this.host = host;
   }

   @Override
   public void perform() {
      if (this.host.state == ChannelState.CONNECTED) {
         this.host.handleConnected();
      }

   }
}
