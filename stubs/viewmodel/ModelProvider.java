// Stand-in for the lifecycle library's view model provider: one model per key in the store.
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import extras.EmptyExtras;

import factory.ModelFactory;

public final class ModelProvider {
  private final ViewModelStore store;
  private final ModelFactory factory;

  public ModelProvider(ViewModelStore store, ModelFactory factory, EmptyExtras extras) {
    this.store = store;
    this.factory = factory;
  }

  public ViewModel get(Class<? extends ViewModel> modelClass, String key) {
    ViewModel model = store.get(key);
    if (modelClass.isInstance(model)) {
      return model;
    }
    model = factory.create(modelClass);
    store.put(key, model);
    return model;
  }
}
