// Stand-in for the loader library's view model factory: creates a model of the asked class.
package factory;

import androidx.lifecycle.ViewModel;

public final class ModelFactory {
  public ModelFactory(int tag) {}

  public ViewModel create(Class<? extends ViewModel> modelClass) {
    try {
      return modelClass.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("Cannot create an instance of " + modelClass, e);
    }
  }
}
