package app.ui;

public final class ResourceDescriptor extends DeviceInfo2 {
   public final String name;
   public final String type;
   public final int id;

   public ResourceDescriptor(String name, String type, int id) {
      if(name == null) {
         throw new NullPointerException(AppInitializer.decodeText("", (short)(PcgRandom.value() ^ 0xffff80df), (short)(PcgRandom.value() ^ 0xffffd142)));
      } else {
         this.name = name;
         if(type == null) {
            throw new NullPointerException(StringCrypt.decodeLegacy("", (short)(PcgRandom.value() ^ 0xffffdd00)));
         } else {
            this.type = type;
            this.id = id;
         }
      }
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public String getType() {
      return this.type;
   }

   @Override
   public int getId() {
      return this.id;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder(DigestHelper.header("", (short)(RandomSource2.value() ^ 0x123a), (short)(RandomSource2.value() ^ 0x29c0))).append(this.name).append(StringCrypt.decodeValue("", (short)(SeedSource.value() ^ 0xffffd395)));
      builder.append(this.type).append(ProcessUtils.tail("", (short)(SlotStore.value() ^ 0x6417)));
      int id = this.id;
      String label = CryptoUtils.decode("", (short)(Seeds.value() ^ 0xffff8fa5));
      return StringHelper.appendWithIndex(builder, label, id);
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else {
         if(other instanceof DeviceInfo2) {
            DeviceInfo2 info = (DeviceInfo2)other;
            if(this.name.equals(info.getName()) && this.type.equals(info.getType()) && this.id == info.getId()) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      int nameHash = this.name.hashCode();
      int hash = (nameHash ^ 1000003) * 1000003;
      hash ^= this.type.hashCode();
      hash *= 1000003;
      hash ^= this.id;
      return hash;
   }
}
