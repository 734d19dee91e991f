/*
 * Collects a snapshot of telephony and connectivity state on the executor and returns it as a
 * NetworkState future; each get call takes a new snapshot. Operator, network type and phone type
 * always come from TelephonyManager. Connection type, detailed state and the metered flag need the
 * ACCESS_NETWORK_STATE permission.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;

/**
 * Runs the lookup through executor.submit and returns its future.
 */
public final class NetworkInfoSupplier implements SignalSource<NetworkState> {
   public final ListeningExecutorService executor;
   public final Context context;

   public NetworkInfoSupplier(ListeningExecutorService executor, Context context) {
      this.executor = executor;
      this.context = context;
   }

   @Override
   public final ListenableFuture<NetworkState> get() {
      return this.executor.submit(new Callable<NetworkState>() {
         @Override
         public final NetworkState call() {
            TelephonyManager telephony = (TelephonyManager)context.getSystemService("phone");
            String operator = telephony.getNetworkOperator();
            int networkType = telephony.getNetworkType();
            int phoneType = telephony.getPhoneType();
            RuntimeServices.ensureLoaded();
            // These defaults stay whenever a value cannot be read: without the permission the
            // result has connection type -2, detailed state -1 and metered false.
            boolean metered = false;
            int detailedState = -1;
            // -2: no permission to read the network state, -1: no active network
            int connectionType;
            if (!PermissionUtil.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
               connectionType = -2;
            } else {
               ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService("connectivity");
               NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
               if (activeNetwork != null) {
                  // Stores the platform's network type constant and the ordinal of the
                  // DetailedState enum, so this value depends on the order of that enum.
                  connectionType = activeNetwork.getType();
                  detailedState = activeNetwork.getDetailedState().ordinal();
               } else {
                  connectionType = -1;
               }

               // isActiveNetworkMetered exists only from API 16, so older devices keep metered
               // false.
               if (Build.VERSION.SDK_INT >= 16) {
                  metered = connectivity.isActiveNetworkMetered();
               }
            }

            return new NetworkState(operator, connectionType, networkType, phoneType, metered, detailedState);
         }
      });
   }
}
