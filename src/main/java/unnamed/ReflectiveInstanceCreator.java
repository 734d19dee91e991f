/*
 * Gson object constructor that creates instances of a raw class without running any constructor.
 * Allocation goes through UnsafeAllocator, and any failure is rethrown as a RuntimeException that
 * names the full generic type.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Type;

public class ReflectiveInstanceCreator implements ObjectConstructor {

	  public final ConstructorConstructor constructorFactory;
	  public final Class rawType;
	  /**
	   * Used only to name the type in the error message.
	   */
	  public final Type type;
	  public final UnsafeAllocator unsafeAllocator;

	  public ReflectiveInstanceCreator(
	          ConstructorConstructor constructorFactory,
	          Class rawType,
	          Type type) {
	    this.constructorFactory = constructorFactory;
	    this.rawType = rawType;
	    this.type = type;
	    // Created once per creator and reused by every construct call.
	    this.unsafeAllocator = UnsafeAllocator.create();
	  }

	  @Override
	  public Object construct() {
	    try {
	      // No constructor or field initializer runs, so fields start at JVM defaults such as
	      // null, 0 and false until Gson fills them.
	      return unsafeAllocator.newInstance(rawType);
	    } catch (Exception e) {
	      throw new RuntimeException("Unable to invoke no-args constructor for " + type + ". "
	          + "Registering an InstanceCreator with Gson for this type may fix this problem.", e);
	    }
	  }
	}
