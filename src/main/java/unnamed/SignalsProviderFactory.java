/*
 * Dagger-style factory that assembles a SignalsProvider from four inputs: a context, a future
 * Bundle, a session source and a store source. Each input is taken from its own provider only when
 * get is called, and every call builds a new SignalsProvider.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

public final class SignalsProviderFactory implements DaggerFactory {

	  public final DaggerProvider<Context> contextProvider;
	  /**
	   * Supplies the future itself, so get does not wait for the Bundle to arrive.
	   */
	  public final DaggerProvider<ListenableFuture<Bundle>> bundleProvider;
	  public final DaggerProvider<SessionSource> sessionProvider;
	  public final DaggerProvider<StoreSource> storeProvider;

	  public SignalsProviderFactory(DaggerProvider<Context> contextProvider,
			  DaggerProvider<ListenableFuture<Bundle>> bundleProvider,
			  DaggerProvider<SessionSource> sessionProvider,
			  DaggerProvider<StoreSource> storeProvider) {
	    this.contextProvider = contextProvider;
	    this.bundleProvider = bundleProvider;
	    this.sessionProvider = sessionProvider;
	    this.storeProvider = storeProvider;
	  }

	  /**
	   * Static entry point that mirrors the constructor.
	   */
	  public static SignalsProviderFactory create(
	      DaggerProvider<Context> contextProvider,
	      DaggerProvider<ListenableFuture<Bundle>> bundleProvider,
	      DaggerProvider<SessionSource> sessionProvider,
	      DaggerProvider<StoreSource> storeProvider) {
	    return new SignalsProviderFactory(
	        contextProvider,
	        bundleProvider,
	        sessionProvider,
	        storeProvider);
	  }

	  @Override
	  public final Object get() {
		  // The argument order must match the SignalsProvider constructor: context, bundle future,
		  // session, store.
		  return new SignalsProvider(
	            contextProvider.get(),
	            bundleProvider.get(),
	            sessionProvider.get(),
	            storeProvider.get());
	  }

	}
